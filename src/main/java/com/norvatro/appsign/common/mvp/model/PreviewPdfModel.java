package com.norvatro.appsign.common.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

/**
 * pdf预览
 *
 */
public class PreviewPdfModel extends BaseModel {
}
