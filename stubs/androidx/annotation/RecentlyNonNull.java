// Stand-in for androidx's RecentlyNonNull marker (not in the served annotation jar); it only marks.
package androidx.annotation;

public @interface RecentlyNonNull {
}
