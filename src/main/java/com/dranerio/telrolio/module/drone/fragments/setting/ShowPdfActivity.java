/*
 * Shows a PDF from the app assets, named by the "pdfName" intent extra, with a quit button that
 * finishes the activity.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;

public class ShowPdfActivity extends BaseActivity {
    PDFView pdfView;
    Button tvQuit;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvQuit = (Button) findViewById(R.id.tvQuit);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pdfView = (PDFView) findViewById(R.id.pdf_view);

        // A missing extra or asset is not checked here.
        String pdfName=getIntent().getStringExtra("pdfName");

        // Opens on the first page without annotations or a scroll handle. Exceptions while setting
        // up the load are only logged, which leaves the viewer empty.
        try {
            pdfView.fromAsset(pdfName)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    })
                    .scrollHandle(null)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_pdf;
    }
}
