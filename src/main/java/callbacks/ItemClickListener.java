package callbacks;

/**
 * Asked to open the PDF of the exam at that list position, saved under fileName.
 */
public interface ItemClickListener {
    void onPdfRequested(int position, String fileName);
}
