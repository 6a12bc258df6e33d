package com.five_corp.ad;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Stand-in for the Five ad SDK (served by no registry here): the screen the report menu of an ad
 * is shown in. Ads load nothing, so nothing opens it here.
 */
public class AdReportDialogActivity extends AppCompatActivity {
}
