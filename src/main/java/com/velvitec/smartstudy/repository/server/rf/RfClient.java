package com.velvitec.smartstudy.repository.server.rf;

import com.velvitec.smartstudy.repository.ApiClient;

/**
 * Holder of the server API used by ServerRepository, and of the screenshot setting of the screens
 * that show paid content.
 */
public class RfClient {

    /** When true, PDFActivity and ImprtantQuestionDetailsActivity forbid screenshots (FLAG_SECURE). */
    public static boolean restrictScreenShot = true;

    /** The server API on ApiClient's main client (base URL ApiClient.mainUrl). */
    public static RfApi getRfApi() {
        return ApiClient.getClient().create(RfApi.class);
    }
}
