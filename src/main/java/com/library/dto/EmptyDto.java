package com.library.dto;

import java.io.Serializable;

/**
 * 没有数据的返回
 */
public class EmptyDto implements Serializable {
}
