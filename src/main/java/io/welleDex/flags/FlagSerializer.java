/*
 * Turns one flag into a JSON object holding its name, its default value, optionally its type, and
 * an array of its variation strings.
 */
package io.welleDex.flags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.ObfuscatedStrings;

public class FlagSerializer {
   public JSONObject serialize(AbstractFlag flag, boolean includeType) throws JSONException {
      JSONObject jFlag = new JSONObject();

      jFlag.put(ObfuscatedStrings.getString("qqPt"), flag.getName());
      jFlag.put(ObfuscatedStrings.getString("qqP5"), flag.getDefaultValue());

      if (includeType) {
         jFlag.put(ObfuscatedStrings.getString("qqPG"), flag.getType());
      }

      // Variations are added in the order getVariations returns them; an empty result gives an
      // empty array.
      JSONArray jVariations = new JSONArray();

      for (String current : flag.getVariations()) {
         jVariations.put(current);
      }

      jFlag.put(ObfuscatedStrings.getString("qqPd"), jVariations);

      return jFlag;
   }
}
