package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

/**
 * Response of POST api/FestivalCouponCode/apply_coupon. No member is read by the code yet.
 */
public class VerifyCouponResponse {
}
