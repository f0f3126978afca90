package com.dalvarel.android.bean;

import java.io.Serializable;

/**
 * Empty; subclasses get Serializable from it and nothing else.
 */
public class BaseBean implements Serializable {
}
