package org.x.morebloodaltar.api;

import wayoftime.bloodmagic.core.data.SoulNetwork;

/**
 * BloodMagic SoulNetwork 扩展接口
 * 支持超大血量存储
 */
public interface ILongSoulNetwork {

    /**
     * 获取当前血量的长整型值
     */
    long getCurrentEssenceLong();

    /**
     * 设置长整型血量
     */
    SoulNetwork setCurrentEssenceLong(long essence);
}
