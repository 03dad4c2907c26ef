package com.velvitec.smartstudy.model;

/**
 * JSON body of POST api/Account/SetPassword. The app only logs it; no field is set by the code yet.
 */
public class SetPassword {
}
