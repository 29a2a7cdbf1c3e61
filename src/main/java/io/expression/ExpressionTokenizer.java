/*
 * Splits an expression string into a flat list of tokens, folding collection groups into single
 * list or map operand tokens. getTokens resets the shared fields, swaps one decoded sequence for a
 * substitute before scanning, then walks a StringTokenizer that also returns delimiters, switching
 * to a single marker delimiter while inside a literal. Each piece is classified by createToken and
 * routed by addToken into the open map, the open list or the top-level list. Concurrent getTokens
 * calls on one instance would share these fields.
 */
package io.expression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import app.text.StringDecoder;

public class ExpressionTokenizer
{
	private final String expression;
	private final Set<String> reservedWords;
	private ArrayList tokens;
	private ConcurrentHashMap currentMap;
	private String pendingKey;
	private ArrayList currentList;

	public ExpressionTokenizer(String expression, Set<String> reservedWords)
	{
		this.expression = expression;
		this.reservedWords = reservedWords;
	}

	/**
	 * Collections built by getTokens become Rand tokens and reserved words become Rator tokens.
	 * Other strings are matched against decoded literals for true, false and
	 * SpecialValue.UNDEFINED, then by SpecialValue class; anything unmatched gives an Unknown
	 * token with a null value.
	 */
	private ExpressionToken createToken(Object inputToken) {
        if (inputToken instanceof ArrayList) {
            return new ExpressionToken(ExpressionToken.TokenType.Rand,inputToken);
        }
        else if (inputToken instanceof HashMap || inputToken instanceof ConcurrentHashMap) {
            return new ExpressionToken(ExpressionToken.TokenType.Rand,inputToken);
        }
        if (reservedWords.contains(inputToken)) {
			return new ExpressionToken(ExpressionToken.TokenType.Rator, inputToken);
		}
		if (inputToken instanceof String token) {
			SpecialValue wellKnownValue = SpecialValue.fromToken(token);
			if (token.equals(StringDecoder.getString("q6lH"))) {
				return new ExpressionToken(ExpressionToken.TokenType.Rand, true);
			} else if (token.equals(StringDecoder.getString("q6lP"))) {
				return new ExpressionToken(ExpressionToken.TokenType.Rand, false);
			} else if (token.equals(StringDecoder.getString("q6l4"))) {
				return new ExpressionToken(ExpressionToken.TokenType.Rand, SpecialValue.UNDEFINED);
			} else if (wellKnownValue == SpecialValue.STRING) {
				// Drops the first and last character, so a five-character token keeps its middle
				// three.
				return new ExpressionToken(ExpressionToken.TokenType.Rand, token.substring(1, token.length() - 1));
			} else if (wellKnownValue == SpecialValue.NUMBER) {
				try {
					// Normalize numbers to a fixed scale of 10 decimal places
					return new ExpressionToken(ExpressionToken.TokenType.Rand, new BigDecimal(token).setScale(10, BigDecimal.ROUND_HALF_UP));
				} catch (NumberFormatException e) {
					// A token classed as a number that BigDecimal still rejects is reported with
					// the token and its class; for example, "2.5" instead succeeds as
					// 2.5000000000.
					throw new IllegalArgumentException(
							String.format(StringDecoder.getString("q6lv"), token, SpecialValue.fromToken(token)));
				}
			}
		}
		return new ExpressionToken(ExpressionToken.TokenType.Unknown, null);
	}

	/**
	 * While a map is open, tokens alternate key then value: the first sets pendingKey from its
	 * value's toString, the second stores the pair and clears it, so tokens a then 1 give {a=1}.
	 * An open map takes precedence over an open list.
	 */
	private void addToken(ExpressionToken token) {
		if ((currentMap != null) && (token.getValue() == null)) {
			// A map holds no null key or value: the unknown token stands at the top level, where
			// it ends the evaluation with a null result.
			tokens.add(token);
		} else if ((currentMap != null) && (pendingKey == null)) {
			pendingKey = token.getValue().toString();
		} else if (( currentMap != null) && (pendingKey != null)) {
			currentMap.put(pendingKey, token.getValue());
			pendingKey = null;
		} else if (currentList != null) {
			currentList.add(token.getValue());
		} else {
			tokens.add(token);
		}
	}

	public String getExpression()
	{
		return expression;
	}

	public List<ExpressionToken> getTokens()
	{
		final String inputExpression = expression;

		// Each call starts with a new list, so a list returned earlier is not changed by a later
		// call.
		tokens = new ArrayList();
		currentMap = null;
		currentList = null;
		pendingKey = null;

		final String originalSequence = StringDecoder.getString("q6l1");
		final String substituteSequence =  StringDecoder.getString("q6l9");
		final String scannableExpression = inputExpression.replace(
				originalSequence,StringDecoder.getString("q6l9"));

		final String DELIMITERS =  StringDecoder.getString("q6ln");
		// Passing true returns every delimiter as its own token, which the branches below need in
		// order to detect collection and literal markers.
		StringTokenizer tokenizer = new StringTokenizer(scannableExpression, DELIMITERS, true);
		String currentDelimiter = DELIMITERS;
		String previousToken = null;
		while (tokenizer.hasMoreTokens()) {
			// Passing a delimiter set changes it for this and later calls, so inside a literal
			// only the marker splits the text.
			String currentToken = tokenizer.nextToken(currentDelimiter);
			// True while reading inside a literal, where the collection open and close tokens must
			// stay plain text.
			boolean backToBackString =  currentDelimiter.equals(
					 StringDecoder.getString("q6lp"));
			if (!backToBackString && currentToken.equals(StringDecoder.getString("q6lU"))) {
				currentMap = new ConcurrentHashMap();
			} else if (!backToBackString && currentToken.equals(StringDecoder.getString("q6lS"))) {
				ConcurrentHashMap temp = currentMap;
				currentMap = null;
				addToken(createToken(temp));
			} else if (!backToBackString && currentToken.equals(StringDecoder.getString("q6l2"))) {
				currentList = new ArrayList();
			} else if (!backToBackString && currentToken.equals(StringDecoder.getString("q6lt"))) {
				ArrayList temp = currentList;
				currentList = null;
				addToken(createToken(temp));
			} else if (currentToken.equals(StringDecoder.getString("q6lp"))) {
				// Two markers in a row enclose an empty literal, so a token built from a decoded
				// constant is added in its place.
				if ((previousToken != null)
						&& (previousToken.equals(StringDecoder.getString("q6lp")))) {
					addToken(createToken( StringDecoder.getString("q6l5")));
				}
				// Each marker toggles between the full delimiter set and the marker alone.
				if (backToBackString) {
					currentDelimiter = DELIMITERS;
				} else {
					currentDelimiter = StringDecoder.getString("q6lp");
				}
			}
			else if (currentDelimiter.equals(StringDecoder.getString("q6lp"))) {
				// Literal text skips classification and has the substitute sequence swapped back
				// to the original one.
				addToken(new ExpressionToken(ExpressionToken.TokenType.Rand, currentToken.replace(substituteSequence,
						originalSequence)));
			}
			else if (!DELIMITERS.contains(currentToken))
			{
				addToken(createToken(currentToken));
			}
			previousToken = currentToken;
		}

		return tokens;
	}
}
