// Stand-in for the old support-library Fragment: arouter-compiler 1.5.2 looks this type up for every @Route (no AndroidX mapping here).
package android.support.v4.app;

public class Fragment {
}
