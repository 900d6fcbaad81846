// Stand-in for RxJava's CompletableObserver (short-named s3.a_2): the observer role of z3.a_2; no
// member of it is called here.
package s3;

public interface a_2 {
}
