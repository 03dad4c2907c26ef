package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

/**
 * JSON body of POST api/order/IntializePayment. No field is set by the code yet.
 */
public class InitializePaymentRequest {
}
