package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

/**
 * Request for the important-question list. The app creates one and sends nothing from it yet.
 */
public class ImportantQuestionRequest {
}
