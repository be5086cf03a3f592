package com.biz.interfacedocker.mdbWeb.service.impl;

import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.between;
import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.eq;
import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.like;

import com.biz.interfacedocker.mdbWeb.service.CpmdWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the master-data product service (not in this repository), on MdbStore's products.
 */
@Service("cpmdWebApiServiceImpl")
public class CpmdWebApiServiceImpl implements CpmdWebApiService {

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<CpmdWebVo> findAll() {
        return mdbStore.rows("products", CpmdWebVo.class);
    }

    @Override
    public Pager<CpmdWebVo> findCpmdByParams(String MATNR, String MAKTX, String ZZTYPE, String ZZSUBTYPE, Integer pageNum, Integer pageSize) {
        return new Pager<CpmdWebVo>(findCpmdListByParams(MATNR, MAKTX, ZZTYPE, ZZSUBTYPE), pageNum, pageSize);
    }

    @Override
    public List<CpmdWebVo> findCpmdListByIds(String... MATNR) {
        List<String> ids = MATNR == null ? Collections.<String>emptyList() : Arrays.asList(MATNR);
        List<CpmdWebVo> found = new ArrayList<CpmdWebVo>();
        for (CpmdWebVo cpmd : findAll()) {
            if (ids.contains(cpmd.getMATNR())) {
                found.add(cpmd);
            }
        }
        return found;
    }

    @Override
    public List<CpmdWebVo> findCpmdListByParams(String MATNR, String MAKTX, String ZZTYPE, String ZZSUBTYPE) {
        List<CpmdWebVo> found = new ArrayList<CpmdWebVo>();
        for (CpmdWebVo cpmd : findAll()) {
            if (eq(MATNR, cpmd.getMATNR()) && like(MAKTX, cpmd.getMAKTX()) && eq(ZZTYPE, cpmd.getZZTYPE())
                    && eq(ZZSUBTYPE, cpmd.getZZSUBTYPE())) {
                found.add(cpmd);
            }
        }
        return found;
    }

    /**
     * the products whose code holds param, ordered by the column columnName (MATNR when it names none),
     * descending when sort is "desc"
     */
    @Override
    public Pager<CpmdWebVo> findCpmdPageById(String param, String columnName, String sort, Integer pageNum, Integer pageSize) {
        List<CpmdWebVo> found = new ArrayList<CpmdWebVo>();
        for (CpmdWebVo cpmd : findAll()) {
            if (like(param, cpmd.getMATNR())) {
                found.add(cpmd);
            }
        }
        Method column;
        try {
            column = CpmdWebVo.class.getMethod("get" + columnName);
        } catch (NoSuchMethodException e) {
            column = null;
        }
        final Method getter = column;
        Collections.sort(found, (a, b) -> valueOf(getter, a).compareTo(valueOf(getter, b)));
        if ("desc".equalsIgnoreCase(sort)) {
            Collections.reverse(found);
        }
        return new Pager<CpmdWebVo>(found, pageNum, pageSize);
    }

    private static String valueOf(Method getter, CpmdWebVo cpmd) {
        try {
            Object value = getter == null ? cpmd.getMATNR() : getter.invoke(cpmd);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public CpmdWebVo findCpmdById(String MATNR) {
        List<CpmdWebVo> found = findCpmdListByIds(MATNR);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<CpmdWebVo> findCpmdByUpdatetime(String updatetimeLt, String updatetimeGt) {
        List<CpmdWebVo> found = new ArrayList<CpmdWebVo>();
        for (CpmdWebVo cpmd : findAll()) {
            if (between(cpmd.getUPDATETIME(), updatetimeLt, updatetimeGt)) {
                found.add(cpmd);
            }
        }
        return found;
    }
}
