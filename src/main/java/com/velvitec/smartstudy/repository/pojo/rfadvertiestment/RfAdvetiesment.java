package com.velvitec.smartstudy.repository.pojo.rfadvertiestment;

/**
 * Response of POST api/seasonalengagement/list. No member is read by the code yet.
 */
public class RfAdvetiesment {
}
