package com.velvitec.smartstudy.repository.pojo.reSysllbabus;

/**
 * Response of POST api/syllabus/list. No member is read by the code yet.
 */
public class RfSyllabus {
}
