package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

/**
 * Response of POST api/order/orderhistory. No member is read by the code yet.
 */
public class OrderListResponse {
}
