/*
 * Resolves a flag's value by running an optional expression through the evaluator and converting
 * the result with the request's value type. It falls back to a default string when no expression
 * is configured, the evaluator returns null, or the conversion yields null. Unless the request's
 * evaluation context holds false under a decoded key, the final value is turned back into a string
 * and published with the flag name and the expression's context.
 */
package io.cache;

import io.featureflags.context.Context;
import io.sdk.pubsub.EventPublisher;
import io.expression.EvaluationContext;
import io.expression.EvaluationResult;
import io.expression.ExpressionEvaluator;
import io.welleDex.flags.AbstractFlag;
import io.welleDex.flags.EvaluationRequest;
import io.welleDex.flags.Evaluator;
import io.welleDex.flags.FlagTargetInfo;
import io.welleDex.flags.FlagValueType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.text.StringDecoder;

/**
 * Property bindings that rely on ExpressionEvaluators for calculations.
 */
public final class ExpressionBinding<T> implements Evaluator<T>
{
	@Nonnull private final AbstractFlag property;
	private final EventPublisher<FlagTargetInfo> eventPublisher;
	private final ExpressionEvaluator expressionEvaluator;
	private final String expressionText;
	private final String defaultValue;

	public ExpressionBinding(
			@Nonnull AbstractFlag property,
			@Nullable EventPublisher<FlagTargetInfo> eventPublisher,
			@Nullable ExpressionEvaluator expressionEvaluator,
			@Nullable String expressionText,
			@Nullable String defaultValue)
	{
		this.property = property;
		this.eventPublisher = eventPublisher;
		this.expressionEvaluator = expressionEvaluator;
		this.expressionText = expressionText;
		this.defaultValue = defaultValue;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final T evaluate(@Nonnull EvaluationRequest<T> request)
	{
		T value = null;
		Context context = null;
		FlagValueType<T> flagValueType = request.getConverter();
		EvaluationContext evaluationContext = request.getEvaluationContext();

		// Both the evaluator and the text must be present; otherwise the expression step is
		// skipped and the fallback below runs.
		if (expressionEvaluator != null && expressionText != null)
		{
			EvaluationResult result = expressionEvaluator.evaluateExpression(expressionText, request.getContext(),
					evaluationContext);
			if (result != null)
			{
				value = flagValueType.fromEvaluationResult(result);
				if (value != null)
				{
					// The result's context is kept only when conversion succeeded, so a fallback
					// value is published with a null context.
					context = result.getContext();
				}
			}
		}
		if (value == null)
		{
			// A request-level alternative default wins over the binding's own default; when both
			// are null the converter receives null.
			value = flagValueType.fromStringValue(request.getAlternativeDefaultValue() != null ? request.getAlternativeDefaultValue() : defaultValue);
		}
		// The lookup defaults to true, so publishing happens unless the context explicitly stores
		// false under this key.
		if (evaluationContext.get( StringDecoder.getString("qq1qo"), true))
		{
			String evaluatedValueAsString = flagValueType.toStringValue(value);
			if (eventPublisher != null) {
				FlagTargetInfo propertyInfo = new FlagTargetInfo(property.getName(),
						evaluatedValueAsString, context);
				eventPublisher.publish( StringDecoder.getString("qq1qg"), propertyInfo);
			}
		}
		return value;
	}
}
