/*
 * Subclass of JPush's JCommonService that adds nothing and inherits all behaviour.
 */
package com.norvatro.push;

import cn.jpush.android.service.JCommonService;

public class ZTBJCommonService extends JCommonService {
}
