package com.belvoro.player.model;

import android.os.Parcelable;

/**
 * 可在界面之间（Intent / Bundle）传递的 Model 基类
 */
public abstract class BaseActModel implements Parcelable {
}
