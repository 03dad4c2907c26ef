package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import java.util.ArrayList;

/**
 * One section of the sample-paper list: a header and its papers. institudePaperAndSmartStudyApp is
 * 1 for institute papers, 2 for the app's own.
 */
public class SamplePaperMainModel {

    private String header;
    private int institudePaperAndSmartStudyApp;
    private ArrayList<Samplepaper> samplepaperArrayList;

    public String getHeader() {
        return header;
    }

    public int getInstitudePaperAndSmartStudyApp() {
        return institudePaperAndSmartStudyApp;
    }

    public ArrayList<Samplepaper> getSamplepaperArrayList() {
        return samplepaperArrayList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setInstitudePaperAndSmartStudyApp(int institudePaperAndSmartStudyApp) {
        this.institudePaperAndSmartStudyApp = institudePaperAndSmartStudyApp;
    }

    public void setSamplepaperArrayList(ArrayList<Samplepaper> samplepaperArrayList) {
        this.samplepaperArrayList = samplepaperArrayList;
    }
}
