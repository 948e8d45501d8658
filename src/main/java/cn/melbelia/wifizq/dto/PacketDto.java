package cn.melbelia.wifizq.dto;

/**
 * 套餐
 */
public class PacketDto {
}
