package cn.zhui.push;

import cn.zhui.client2766255.CheckNewService;

/** The background check of the socket mode: the same check, started and stopped the same way. */
public class TuisongService extends CheckNewService {
}
