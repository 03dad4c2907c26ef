package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model;

/**
 * Response of POST api/order/oye_order_numberbyseries. No member is read by the code yet.
 */
public class SingleOrderDetailResponse {
}
