// Stands in for Firebase components' Qualified (a dependency's type, compared by value).
package dependencies;

/**
 * Holds no qualifier annotation, unlike Firebase's Qualified, so equality goes by type alone.
 */
public final class QualifiedType {
    public final Class type;

    private QualifiedType(Class type) {
        this.type = type;
    }

    public static QualifiedType of(Class type) {
        return new QualifiedType(type);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof QualifiedType && this.type.equals(((QualifiedType) obj).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return this.type.getName();
    }
}
