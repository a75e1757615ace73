// Replacement for the B4A DateUtils module: the generated code holds a field of this type only.
package b4a.example;

public class dateutils {
}
