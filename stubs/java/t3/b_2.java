// Stand-in for RxJava's Disposable (short-named t3.b_2): dispose() frees the resource.
package t3;

public interface b_2 {
    void dispose();
}
