package com.jalvino.thailandtong.view.fragment;

/**
 * 点评列表，与 MuseumCommentFragment 相同（参数 obj_type_id / current_index / obj_id / from）。
 */
public class CommentListFragment extends MuseumCommentFragment {
}
