// Stands in for Firebase components' Dependency (type 2 is a set; injection 0 direct, 1 provider, 2 deferred).
package dependencies;

public final class DependencySpec {
    public final QualifiedType qualified;
    public final int type;
    public final int injection;

    public DependencySpec(QualifiedType qualified, int type, int injection) {
        this.qualified = qualified;
        this.type = type;
        this.injection = injection;
    }
}
