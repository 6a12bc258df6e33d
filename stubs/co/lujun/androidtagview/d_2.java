// Stand-in for AndroidTagView (co.lujun:androidtagview, served by no registry here): d_2 is the R8
// name of TagView, which the decompiled listeners reach for its OnTagClickListener (b_2), trimmed by
// R8 to onTagClick, named a. b_2 is a TagView.OnTagClickListener, so
// TagContainerLayout.setOnTagClickListener takes it.
package co.lujun.androidtagview;

public final class d_2 {
    private d_2() {
    }

    public interface b_2 extends TagView.OnTagClickListener {
        /** onTagClick. */
        void a(int position, String text);

        @Override
        default void onTagClick(int position, String text) {
            a(position, text);
        }

        @Override
        default void onTagLongClick(int position, String text) {
        }

        @Override
        default void onSelectedTagDrag(int position, String text) {
        }

        @Override
        default void onTagCrossClick(int position) {
        }
    }
}
