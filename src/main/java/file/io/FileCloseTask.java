/*
 * Runnable that closes the given FileWriter2 when run; runs after the first close do nothing.
 */
package file.io;

public final class FileCloseTask implements Runnable {

    public final FileWriter2 writer;

    public FileCloseTask(FileWriter2 writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        writer.close();
    }
}
