package com.bradarel.konka.other.bean;

/**
 * 功能描述：物流节点（LogisticsActivity 只声明其列表）
 */

public class NodeBean {
}
