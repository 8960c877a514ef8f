package org.x.morebloodaltar.api;

/**
 * BloodMagic 血祭台扩展接口
 * 用于支持超大血量上限和状态
 */
public interface ILongBloodAltar {
    /**
     * 获取长整型的最大容量
     */
    long getCapacityLong();

    /**
     * 获取长整型的当前血量
     */
    long getCurrentBloodLong();

    /**
     * 设置长整型的最大容量
     */
    void setCapacityLong(long capacity);

    /**
     * 设置长整型的当前血量
     */
    void setCurrentBloodLong(long currentBlood);
}
