package com.spark.words.ui.scanner;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The capture screen InquireFragment opens through IntentIntegrator.
 */
public class ScannerActivity extends CaptureActivity {
}
