/*
 * Screen window type option with an id, a name and a type.
 */
package com.quavora.artisan.response.vo;

public class ScreenWindowTypeOptionVO {
    public String id;//纱窗类型Id
    public String name;//纱窗类型
    public String type;//纱窗规格
}
