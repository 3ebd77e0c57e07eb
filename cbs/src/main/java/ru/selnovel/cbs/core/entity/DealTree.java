/*
 * Carries the same deal columns and accessors as Deal but builds on DocTree<T> instead of Doc, so
 * generic tree-shaped entities can be deals too. The mapped columns are PRODUCT, TARIFFPLAN,
 * CLIENT, AMOUNT, CURRENCY, DEALDATE, RISCGROUP and RISCPERCENT. clientName and currencyCode are
 * not stored in the table. getCurrencyCode prefers a lookup in GenericCache whenever currency is
 * set. Apart from that, the getters and setters touch only their own field.
 */
package ru.selnovel.cbs.core.entity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.utils.GenericCache;

@MappedSuperclass
public abstract class DealTree<T> extends DocTree<T> {

    @Column(name = "PRODUCT")
    private Long product;

    /**
     * Тарифный план
     */
    @Column(name = "TARIFFPLAN")
    private Long tariffplan;

    @Column(name = "CLIENT")
    private Long client; //Владелец документа как dbg_fr

    /**
     * Transient, so it is never written to or read from the table and must be set by the caller
     * after loading.
     */
    @Transient
    private String clientName;

    @Column(name = "AMOUNT")
    private BigDecimal amount; //Сумма, выданная по данной сделке

    @Column(name = "CURRENCY")
    private Long currency;

    /**
     * Consulted only when currency is null; otherwise the cache lookup hides it.
     */
    @Transient
    private String currencyCode;

    /**
     * Mapped as TIMESTAMP, so both the date and the time of conclusion are kept.
     */
    @Column(name = "DEALDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dealDate;  //Дата заключения сделки

    @Column(name = "RISCGROUP")
    private Long riscgroup;

    @Column(name = "RISCPERCENT")
    private BigDecimal riscPercent;

    public Long getClient() {
        return client;
    }

    public void setClient(Long client) {
        this.client = client;
    }

    public Long getProduct() {
        return product;
    }

    public void setProduct(Long product) {
        this.product = product;
    }

    public Long getTariffplan() {
        return tariffplan;
    }

    public void setTariffplan(Long tariffplan) {
        this.tariffplan = tariffplan;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getCurrency() {
        return currency;
    }

    public void setCurrency(Long currency) {
        this.currency = currency;
    }

    /**
     * The numeric currency id is turned into its decimal string and used as the GenericCache key.
     * For example, id 12 looks up "12", and the result is cast to String.
     */
    public String getCurrencyCode() {
        if (getCurrency() == null) {
            return currencyCode;
        } else {
            return (String) GenericCache.getCurrency(getCurrency().toString());
        }
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Date getDealDate() {
        return dealDate;
    }

    public void setDealDate(Date dealDate) {
        this.dealDate = dealDate;
    }

    public Long getRiscgroup() {
        return riscgroup;
    }

    public void setRiscgroup(Long riscgroup) {
        this.riscgroup = riscgroup;
    }

    public BigDecimal getRiscPercent() {
        return riscPercent;
    }

    public void setRiscPercent(BigDecimal riscPercent) {
        this.riscPercent = riscPercent;
    }
}
