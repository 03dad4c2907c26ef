/*
 * Produces reflection reference objects. Most methods return their argument typed as the wider
 * interface, while createClassRef and createPropertyRef wrap a class, or a class and a name, in
 * new impl objects. rawInterfaceName builds a display name from a lambda's first generic
 * interface.
 */
package exam.support;

public class ReflectionFactory {
   public FunctionType wrapFunction(FunctionReference function) {
      return function;
   }

   public ClassType createClassRef(Class javaClass) {
      return new ClassTypeImpl(javaClass);
   }

   public LambdaType toLambdaType(LambdaRef reference) {
      return reference;
   }

   public PropertyType toPropertyType(PropertyRef reference) {
      return reference;
   }

   public PropertyContainer createPropertyRef(Class javaClass, String name) {
      return new PropertyContainerImpl(javaClass, name);
   }

   // Name of the lambda's first generic interface, without the Kotlin functions package prefix.
   public String rawInterfaceName(FunctionWithArity lambda) {
      // Throws ArrayIndexOutOfBoundsException if the lambda's class implements no interface. For
      // example, "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
      // "Function1<java.lang.String, kotlin.Unit>".
      String s = lambda.getClass().getGenericInterfaces()[0].toString();
      String prefix = "kotlin.jvm.functions.";
      return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
   }

   public String getReferenceName(LambdaReference reference) {
      return this.rawInterfaceName(reference);
   }
}
