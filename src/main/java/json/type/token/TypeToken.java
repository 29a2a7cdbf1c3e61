/*
 * Holds a canonicalized Type with its raw class and a cached hash, so generic types can serve as
 * keys for equality-based lookups.
 */
package json.type.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import location.sdk.TypeResolver;

import app.text.ObfuscatedStrings;

public class TypeToken<T> {

   public final Type type;
   public final Class rawType;
   public final int hash;

   /**
    * Meant for an anonymous subclass such as new TypeToken<List<String>>(){}, whose first type
    * argument becomes type. A direct subclass with no type argument throws.
    */
   public TypeToken() {
      Type genericSuperclass = this.getClass().getGenericSuperclass();
      if(genericSuperclass instanceof Class) {
         throw new RuntimeException(ObfuscatedStrings.getString("qaTa"));
      } else {
         this.type = TypeResolver.canonicalize(((ParameterizedType)genericSuperclass).getActualTypeArguments()[0]);
         this.rawType = TypeResolver.getRawClass(this.type);
         this.hash = this.type.hashCode();
      }
   }

   public TypeToken(Type type) {
      // Forces a NullPointerException for a null type before canonicalizing.
      type.getClass();
      this.type = TypeResolver.canonicalize(type);
      this.rawType = TypeResolver.getRawClass(this.type);
      this.hash = this.type.hashCode();
   }

   public final boolean equals(Object other) {
      // Equality compares the full types structurally, not just their raw classes.
      return other instanceof TypeToken && TypeResolver.typesEqualDeep(this.type, ((TypeToken)other).type);
   }

   public final int hashCode() {
      return this.hash;
   }

   public final String toString() {
      return TypeResolver.typeName(this.type);
   }
}
