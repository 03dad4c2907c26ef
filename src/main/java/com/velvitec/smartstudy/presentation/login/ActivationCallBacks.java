/*
 * One callback carries the activation data, the other an error text.
 */
package com.velvitec.smartstudy.presentation.login;

import com.velvitec.smartstudy.repository.pojo.ActivationKey;

/**
 * Result of ActivationCallBackImpl's activation-code check.
 */
public interface ActivationCallBacks {

    void onSuccess(ActivationKey.Data data);

    void onFail(String error);
}
