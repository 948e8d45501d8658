package cn.melbelia.wifizq.dto;

/**
 * 套餐: one rental package of a Wi-Fi, as api/online/listPackage.json lists it (the same record as WifiPackageDto).
 */
public class PacketDto extends WifiPackageDto {
}
