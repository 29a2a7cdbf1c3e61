/*
 * Converts Java arrays, including primitive and generic arrays, to and from JSON arrays. FACTORY
 * matches array types, asks the registry for the component's adapter and wraps it in a
 * RuntimeTypeWrapper. read collects elements in a list before sizing the result array, and write
 * walks the array by reflection.
 */
package json.bind.array;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import location.sdk.AdapterFactory;
import location.sdk.JsonReader2;
import location.sdk.JsonWriter2;
import location.sdk.TypeResolver;

import vendor.json.core.AdapterRegistry;
import vendor.json.core.TypeAdapter;

import json.type.token.TypeToken;

public final class ArrayTypeAdapter<E> extends TypeAdapter {

   public static final AdapterFactory FACTORY = new AdapterFactory() {
      @Override
      public final TypeAdapter create(AdapterRegistry registry, TypeToken typeToken) {
         Type type = typeToken.type;
         boolean isGenericArray = type instanceof GenericArrayType;
         // Any type that is neither a GenericArrayType nor an array Class gets null, meaning this
         // factory does not handle it.
         if(!isGenericArray && (!(type instanceof Class) || !((Class)type).isArray())) {
            return null;
         } else {
            Type componentType;
            if(isGenericArray) {
               componentType = ((GenericArrayType)type).getGenericComponentType();
            } else {
               componentType = ((Class)type).getComponentType();
            }

            TypeAdapter typeAdapter = registry.getAdapter(new TypeToken(componentType));
            // For a generic component such as List<String>, the raw class List becomes the runtime
            // element type of created arrays.
            Class<?> rawType = TypeResolver.getRawClass(componentType);
            return (TypeAdapter)(new ArrayTypeAdapter<Object>(registry, typeAdapter, rawType));
         }
      }
   };
   public final TypeAdapter elementTypeAdapter;
   public final Class componentType;

   public ArrayTypeAdapter(AdapterRegistry registry, TypeAdapter elementAdapter, Class componentType) {
      this.elementTypeAdapter = new RuntimeTypeWrapper(registry, elementAdapter, componentType);
      this.componentType = componentType;
   }

   @Override
   public final Object read(JsonReader2 reader) {
      Object result;
      // token 9 marks a JSON null
      if(reader.peek() == 9) {
         reader.nextNull();
         result = null;
      } else {
         ArrayList<Object> list = new ArrayList();
         reader.beginArray();

         while(reader.hasNext()) {
            // Reading goes to the wrapped delegate directly, while write goes through the wrapper
            // itself.
            list.add(((RuntimeTypeWrapper)this.elementTypeAdapter).delegate.read(reader));
         }

         reader.endArray();
         int size = list.size();
         // The length is unknown until the end of the JSON array, hence the list. Array.set
         // unboxes into primitive arrays: JSON [1,2,3] read as int[] gives three Integers, then an
         // int[3], while [] gives a zero-length array.
         result = Array.newInstance(this.componentType, size);

         for(int i = 0; i < size; ++i) {
            Array.set(result, i, list.get(i));
         }
      }

      return result;
   }

   @Override
   public final void write(JsonWriter2 writer, Object value) throws IOException {
      if(value == null) {
         writer.nullValue();
      } else {
         writer.beginArray();
         int len = Array.getLength(value);

         for(int i = 0; i < len; ++i) {
            // Array.get boxes primitive elements, so one element adapter serves both primitive and
            // object arrays.
            Object element = Array.get(value, i);
            this.elementTypeAdapter.write(writer, element);
         }

         writer.endArray();
      }

   }
}
