// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding;

/** Holder of instance binding adapters; the tree's adapters are all static, so it declares none. */
public interface DataBindingComponent {
}
