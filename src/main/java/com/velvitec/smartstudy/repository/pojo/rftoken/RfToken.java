package com.velvitec.smartstudy.repository.pojo.rftoken;

/**
 * Response of POST api/Account/Login. No member is read by the code yet.
 */
public class RfToken {
}
