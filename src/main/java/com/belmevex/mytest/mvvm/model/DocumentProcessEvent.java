/*
 * Immutable value pairing a document id with a process value. Both are set only in the constructor
 * and are read-only afterwards.
 */
package com.belmevex.mytest.mvvm.model;

public class DocumentProcessEvent  {
    private int documentId;
    private int process;

    public DocumentProcessEvent(int documentId, int process) {
        this.documentId = documentId;
        this.process = process;
    }

    public int getDocumentId() {
        return documentId;
    }

    public int getProcess() {
        return process;
    }
}
