package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

/**
 * Response of POST api/order/IntializePayment. No member is read by the code yet.
 */
public class InitializePaymentResponse {
}
