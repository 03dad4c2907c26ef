package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model;

/**
 * JSON body of POST api/samplepaper/marksolve. No field is set by the code yet.
 */
public class MarkSolvedModel {
}
