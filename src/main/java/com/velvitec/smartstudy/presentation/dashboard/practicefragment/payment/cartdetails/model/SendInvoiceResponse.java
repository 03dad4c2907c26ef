package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

/**
 * Response of POST api/order/SendInvoice. No member is read by the code yet.
 */
public class SendInvoiceResponse {
}
