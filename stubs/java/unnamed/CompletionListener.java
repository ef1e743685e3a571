// Stand-in: Play-services OnCompleteListener.
package unnamed;

public interface CompletionListener {
    void onComplete(ResultTask task);
}
