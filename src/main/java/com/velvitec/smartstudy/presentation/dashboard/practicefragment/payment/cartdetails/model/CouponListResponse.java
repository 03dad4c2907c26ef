package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

/**
 * Response of POST /api/festivalcouponcode/list. No member is read by the code yet.
 */
public class CouponListResponse {
}
