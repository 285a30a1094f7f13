package com.belvoro.player.model;

/**
 * 写操作（关注、收藏、点赞、评论、资料修改等）返回的 data；客户端不读取其中的字段
 */
public class StatusModel {
}
