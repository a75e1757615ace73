// Replacement for the B4A RuntimePermissions library: the code only holds an instance.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
